/*
 * Property reference for ArchiveSettingsUiState.errorToastEvent. get casts the receiver and reads
 * the field, and the constructor records the owner class, the name and the JVM getter signature.
 */
package app.ui;

import X._18oh;

public final class ErrorToastProperty extends _18oh {
    public static final ErrorToastProperty INSTANCE = new ErrorToastProperty();

    @Override
    public final Object get(Object $this) {
        return ((ArchiveSettingsUiState) $this).errorToastEvent;
    }

    public ErrorToastProperty() {
        super(ArchiveSettingsUiState.class, "errorToastEvent", "getErrorToastEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
