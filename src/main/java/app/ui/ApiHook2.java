package app.ui;

import java.net.MalformedURLException;

/**
 * 钩子
 */
public interface ApiHook2 {

    /**
     * 钩子名称
     */
    String name();

    /**
     * preInvoke阶段调用钩子
     */
    HandlerResult preInvoke(int methodId, String className, String methodName, Object thisObject, Object[] args,
                            String signature, ExtraInfo9 extraInfo)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException;

    /**
     * postInvoke阶段调用钩子
     */
    void postInvoke(int methodId, String className, String methodName, Object result, Object[] args, Object thisObject,
                    ExtraInfo9 extraInfo, boolean isReflection)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, MalformedURLException;
}
