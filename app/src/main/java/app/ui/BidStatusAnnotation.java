/*
 * Annotation type whose constant exposes the shared table of bid status names.
 */
package app.ui;

import kotlin.collections.MapsKt;

public @interface BidStatusAnnotation {
    BidStatusNames INSTANCE = BidStatusNames.INSTANCE;
}
