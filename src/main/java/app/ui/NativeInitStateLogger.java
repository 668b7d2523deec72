/*
 * Shared observer that writes each changed value to the info log as nativeInitState=<value>, under
 * the ProfileRecordCameraControlComponent tag.
 */
package app.ui;

public final class NativeInitStateLogger<T> implements ValueObserver {
    public static final NativeInitStateLogger INSTANCE = new NativeInitStateLogger<>();

    @Override
    public final void onChanged(Object obj) {
        AigcDefaults.defaults.logInfo("ProfileRecordCameraControlComponent", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("nativeInitState=").append(obj)));
    }
}
