/*
 * Section config for messages matched by an ImageMessageFilter built with 4067. They are shown
 * with LegalDisClaimerCell under the ASSISTANT_TEXT key, and their items come from
 * UuidModelFactory. filterItems keeps every message, the sort key and model class are null, and
 * convert wraps this config in a ConvertedSection.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.tools.chat.message.cell.legaldisclaimer.LegalDisClaimerCell;

import java.util.List;

public final class LegalDisclaimerConfig implements AIChatConvertibleSection {
    public final MessageCellType cellType = MessageCellType.ASSISTANT_TEXT;
    public final UuidModelFactory dataFactory = UuidModelFactory.INSTANCE;
    public final ImageMessageFilter typeFilter = new ImageMessageFilter(new int[]{4067});

    @Override
    public final Enum getEnumKey() {
        return this.cellType;
    }

    @Override
    public final MessageFilter10 getCellConfig() {
        return this.typeFilter;
    }

    @Override
    public final Class<? extends PowerCell<LegalDisclaimersItem>> getCellClass() {
        return LegalDisClaimerCell.class;
    }

    @Override
    public final ItemFactory<LegalDisclaimersItem> getDataFactory() {
        return this.dataFactory;
    }

    @Override
    public final List filterItems(List msgList) {
        // Returns the same list instance unchanged, so every message is kept.
        return msgList;
    }

    @Override
    public final Integer getSortKey() {
        return null;
    }

    @Override
    public final Class<LegalDisclaimersItem> getModelClass() {
        // A null model class is returned here, as is a null sort key above, so callers reading
        // either must allow null.
        return null;
    }

    @Override
    public final TypedChatSection<MessageCellType> convert() {
        // The cast through the raw TypedChatSection type lets ConvertedSection be returned as
        // TypedChatSection<MessageCellType>; the cast is unchecked.
        return (TypedChatSection<MessageCellType>) (TypedChatSection) new ConvertedSection(this);
    }
}
