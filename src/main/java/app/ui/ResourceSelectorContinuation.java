/*
 * Continuation that resumes PreloadStrategyChain.select: invokeSuspend saves the resumed value in
 * result, marks label, and calls select again with null data and this object as the continuation,
 * returning whatever select returns.
 */
package app.ui;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.preload.strategy.IMRemotePreloadStrategy", 
    f = "IMRemotePreloadStrategy.kt", 
    l = 30, 
    m = "resourceSelector"
)
public final class ResourceSelectorContinuation extends SuspendContinuationImpl {
    // 保存协程执行状态的变量
    public Object data;
    
    // 执行此策略的策略链实例
    public final PreloadStrategyChain chain;
    
    public Object savedState;
    public Object savedContext;
    public Object result;
    
    // 协程状态标记，用于处理挂起/恢复
    public int label;
    
    
    /**
     * 创建新的资源选择器继续对象
     * 
     * @param strategyChain 执行此策略的预加载策略链
     * @param completion 调用方的 continuation
     */
    public ResourceSelectorContinuation(PreloadStrategyChain strategyChain, Continuation<? super ResourceSelectorContinuation> completion) {
        super((Continuation) completion);
        chain = strategyChain;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // 开始跟踪此函数的执行
        TraceLogger.begin("IMRemotePreloadStrategy@4658.resourceSelector$1");

        // 存储结果并更新状态标记为已处理挂起
        result = value;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;

        // 调用原始方法，传入null数据和此continuation实例
        Object returnValue = chain.select(null, this);

        // 结束跟踪并返回结果
        TraceLogger.end("IMRemotePreloadStrategy@4658.resourceSelector$1");
        return returnValue;
    }
}
