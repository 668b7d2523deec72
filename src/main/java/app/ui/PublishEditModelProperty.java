/*
 * Singleton reader that casts its argument to VideoEditVMState and returns its publishEditModel
 * AssemEvent as is; another type throws ClassCastException. The constructor hands owner class,
 * name, getter signature and 0 to the base.
 */
package app.ui;

import X._18oh;

// Kotlin property reference: publishEditModel on VideoEditVMState (returns AssemEvent).
public final class PublishEditModelProperty extends _18oh {

    public static final PublishEditModelProperty INSTANCE = new PublishEditModelProperty();

    @Override
    public final java.lang.Object get(java.lang.Object obj) {
        com.bytedance.assem.arch.extensions.AssemEvent event
                = ((VideoEditVMState) obj).publishEditModel;
        return event;
    }

    public PublishEditModelProperty() {
        super(VideoEditVMState.class, "publishEditModel", "getPublishEditModel()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

}
