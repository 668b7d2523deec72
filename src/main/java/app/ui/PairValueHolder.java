/*
 * Readable holder of a Long and SeiFrameInfo pair; its value starts out null.
 */
package app.ui;

import kotlin.Pair;

public final class PairValueHolder extends ReadableValueHolder<Pair<? extends Long, ? extends SeiFrameInfo>> {
}
