package app.ui;

/**
 * 滑动停止后索引变化的回调。
 */
public interface IndexLineCallback {

    /**
     * 索引发生变化时通知外部。
     *
     * @param index
     *            索引。
     */
    void onIndexChanged(int index);

}
