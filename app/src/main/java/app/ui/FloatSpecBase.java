/*
 * Abstract size provider whose constructor converts 2dp and keeps no result.
 */
package app.ui;

public abstract class FloatSpecBase implements FloatProvider2 {
    public FloatSpecBase() {
        DpConverter2.dpToPx(2);
    }
}
