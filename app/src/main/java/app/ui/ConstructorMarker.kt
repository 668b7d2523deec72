/*
 * A class whose constructor takes a nullable DefaultConstructorMarker without storing it.
 */
package app.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
