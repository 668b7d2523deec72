/*
 * Declares a class with no members whose constructor accepts a nullable DefaultConstructorMarker.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultCtorMarker(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
