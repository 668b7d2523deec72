package app.ui;

// 定义可播放 ViewHolder 的自动播放行为
public interface PlayableHolder {
    /**
     * Receives the adapter position when this holder is chosen and the controller is not paused.
     */
    void onItemVisible(int i);

    /**
     * Called on every visible holder at each update, so holders that are not playing receive it
     * repeatedly.
     */
    void onPause();
}
