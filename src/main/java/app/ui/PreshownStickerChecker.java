package app.ui;

import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem;

public final class PreshownStickerChecker implements ChatNoticeGate {

    public final BusinessSingleChatNoticeAssem assem;

    public PreshownStickerChecker(BusinessSingleChatNoticeAssem assem) {
        this.assem = assem;
    }

    @Override
    public boolean isEnabled() {
        // The first call resolves the assem's lazy chat info; later calls reuse it.
        ChatInfoData info = (ChatInfoData) assem.chatInfoLazy.getValue();
        // Asks the config by the component type's id, not by the enum value.
        return info.config.componentEnable(ComponentType4.PRE_SHOWN_STICKER.getId());
    }
}
