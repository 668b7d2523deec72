/*
 * Base for chain processors. handle takes a ResourceJob, checks its result ref, and either
 * forwards to processResource or reports a failure. On a bad ref, it logs through logEventOrThrow,
 * which throws in strict mode, and otherwise calls back with a ResourceResult that has no ref but
 * keeps the original info. Subclasses must invoke the callback themselves from processResource. By
 * default a processor is async, accepts every chain and has priority 4.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 【通用过程处理器】
 *
 * <p>封装“输入类型 -> 输出类型”的处理逻辑。
 * <p>仅当链上的资源引用为 {@link LocalRef} 时才交给具体实现处理，否则记录错误并直接回调。
 */
public abstract class ResourceProcessor<Input, Output> implements ResourceHandler2<ResourceJob, ResourceResult> {

    public final Class<Input> inputType;
    public final Class<Output> outputType;

    public ResourceProcessor(Class<Input> inputType, Class<Output> outputType) {
        this.inputType = inputType;
        this.outputType = outputType;
    }

    public boolean acceptChain(ResourceProcessChain chain) {
        return true;
    }

    @Override
    public final void handle(Function1 callback, Object resourceJob) {
        ResourceJob job = (ResourceJob) resourceJob;
        ResourceRef<?> ref = job.result.ref;

        // 类型守护：如果输入不对，记录错误后直接回调
        if (!(ref instanceof LocalRef) || ref == null) {
            // Flags 48 drop both the throwable and the map; in strict mode this call throws, and
            // the callback below is never reached.
            ResourceLogger.logEventOrThrow(GeckoLogger2.ERROR, "ResourceProcessor", "process", "resource ref is null", null, null, 48);
            // Keeps the previous info, so later steps still get it even without a resource.
            callback.invoke(new ResourceResult(null, job.result.info));
            return;
        }

        // 把中间核心处理转给具体实现类处理，回调结果最后再回调回去
        processResource(
                job.request,
                job.errorLog,
                job.chainState,
                (LocalRef) ref,
                job.result,
                callback
        );
    }

    /**
     * 核心处理逻辑
     */
    public abstract void processResource(
            GeckoRequest request,
            ResourceErrorLog errorLog,
            ChainState2 state,
            LocalRef resourceRef,
            ResourceResult resourceResult,
            Function1 callback
    );

    @Override
    public final String toString() {
        // For an output type of String, this yields "<name>, <Object.toString of this>,
        // returnType: java.lang.String".
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(getName())
                .append(", ")
                .append(super.toString())
                .append(", returnType: ")
                .append(outputType.getName());
        return StringBuilderUtils.buildString(sb);
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    public int getPriority() {
        return 4;
    }
}
