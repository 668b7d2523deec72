/*
 * A single-method callback that receives a BaseLayer typed over ClipData2.
 */
package app.ui;

public interface CacheCallback3 {
    void attach(BaseLayer<ClipData2> view);
}
