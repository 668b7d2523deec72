/*
 * Lazily loads an AiAnnotationRegister implementation by class name through reflection and caches
 * it in a static field, with double-checked locking so one thread at a time attempts the load.
 */
package app.ui;

/**
 * 描述：AI-对齐注解-持有者
 */
public final class AiAnnotationHolder {

    public static AiAnnotationRegister mInstance = null;

    public static AiAnnotationRegister getInstance() {
        if (mInstance == null) {
            synchronized (AiAnnotationHolder.class) {
                if (mInstance == null) {
                    try {
                        Class<?> forName = Class.forName("com.bytedance.android.live.ai.LiveAiAnnotationRegister");
                        Object newInstance = forName.getConstructor().newInstance();
                        // If the class is absent, cannot be constructed or is not an
                        // AiAnnotationRegister, mInstance stays null, null is returned and the
                        // load is tried again on the next call.
                        if (newInstance instanceof AiAnnotationRegister) {
                            mInstance = (AiAnnotationRegister) newInstance;
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
        return mInstance;
    }
}
