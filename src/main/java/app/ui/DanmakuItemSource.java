/*
 * Supplies a layer item together with a count.
 */
package app.ui;

public interface DanmakuItemSource {
    BaseLayer<? extends ClipData2> getItem();

    int getCount();
}
