/*
 * Declares an empty class whose constructor takes a nullable DefaultConstructorMarker.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsHolder(marker: DefaultConstructorMarker?)
