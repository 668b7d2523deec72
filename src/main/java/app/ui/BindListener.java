package app.ui;

/**
 * 绑定监听器
 */
public interface BindListener {
    /**
     * 监听器触发
     * 
     * @param viewHolder ViewHolder 实例
     */
    void onBind(CardController viewHolder);
}
