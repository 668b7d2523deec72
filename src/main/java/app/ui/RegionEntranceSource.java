/*
 * Source whose suspend-style fetch delivers an EntranceInfoResult through the given continuation.
 */
package app.ui;

public interface RegionEntranceSource<T extends EntranceState2> {
    Object fetchEntranceInfo(Continuation<? super EntranceInfoResult<T>> continuation);
}
