package app.ui;

/**
 * 消息窗口/重叠缓冲区
 */
public interface MessageWindowBuffer {

    /**
     * 在指定索引处插入新消息体
     */
    public void insert(int index, Conversation3 body);

    /**
     * 追加消息体到末尾
     */
    public void add(Conversation3 body);

    /**
     * 清空所有消息体
     */
    public void clear();

}
