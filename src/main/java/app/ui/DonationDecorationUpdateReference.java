/*
 * Kotlin function reference that passes a decoration list to updateDonationDecoration on the bound
 * DonationStickerWrapperWidget and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The raw List type means element types go unchecked here.
 */
public final class DonationDecorationUpdateReference extends FunctionReferenceBase implements Function1<List, Unit> {
    public DonationDecorationUpdateReference(Object obj) {
        super(1, obj, DonationStickerWrapperWidget.class, "updateDonationDecoration", "updateDonationDecoration(Ljava/util/List;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(List list) {
        ((DonationStickerWrapperWidget) this.receiver).updateDonationDecoration(list);
        return Unit.INSTANCE;
    }
}
