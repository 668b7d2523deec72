/*
 * Singleton reader that casts its argument to VideoEditVMState and returns the publishEditModel
 * field as an AssemEvent; any other type throws ClassCastException. The constructor passes owner
 * class, property name, JVM getter signature and 0 to the base.
 */
package app.ui;

import X._18oh;

// Kotlin property reference: publishEditModel on VideoEditVMState (returns AssemEvent).
public final class PublishEditModelHolder extends _18oh {

    public static final PublishEditModelHolder INSTANCE = new PublishEditModelHolder();

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        com.bytedance.assem.arch.extensions.AssemEvent event
                = ((VideoEditVMState) obj).publishEditModel;
        return event;
    }

    public PublishEditModelHolder() {
        super(VideoEditVMState.class, "publishEditModel", "getPublishEditModel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

}
