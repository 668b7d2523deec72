/*
 * Rebuilds PromotionItem objects from a Parcel, reading fifteen values in exactly the order the
 * constructor takes them. Nullable parcelable and Integer fields each carry a leading int flag,
 * where zero means null. The string list and the rich text use Parcel's own helpers, which carry
 * their own null markers.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionAdditionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionItemExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class PromotionItemCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of the requested size with every slot null.
        return new PromotionItem[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // These four strings become the first four constructor arguments, in this order.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        Voucher voucher = parcel.readInt() == 0 ? null : (Voucher) Voucher.CREATOR.createFromParcel(parcel);
        // Flag 0 consumes one int and yields null; flag 1 followed by 7 yields 7.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString5 = parcel.readString();
        PromotionAdditionInfo promotionAdditionInfo = parcel.readInt() == 0 ? null : (PromotionAdditionInfo) PromotionAdditionInfo.CREATOR.createFromParcel(parcel);
        LinkText linkText = parcel.readInt() == 0 ? null : (LinkText) LinkText.CREATOR.createFromParcel(parcel);
        // Yields null or a list, according to the length Parcel wrote; no separate flag is read
        // here.
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString6 = parcel.readString();
        int readInt2 = parcel.readInt();
        PromotionItemExtraInfo promotionItemExtraInfo = null;
        if (readInt2 == 0) {
            arrayList = null;
        } else {
            // Zero gives an empty list, unlike the null given by flag 0. A negative count throws
            // from the ArrayList constructor.
            int readInt3 = parcel.readInt();
            ArrayList arrayList3 = new ArrayList(readInt3);
            for (int i = 0; i != readInt3; i++) {
                arrayList3.add(NextRequestScene.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList3;
        }
        // Resolved through PromotionItem's class loader. It takes no flag because readParcelable
        // encodes null itself.
        ECRichText eCRichText = (ECRichText) parcel.readParcelable(PromotionItem.class.getClassLoader());
        // This is the last value in the parcel; it is left null when its flag is 0.
        if (parcel.readInt() != 0) {
            promotionItemExtraInfo = (PromotionItemExtraInfo) PromotionItemExtraInfo.CREATOR.createFromParcel(parcel);
        }
        return new PromotionItem(readString, readString2, readString3, readString4, voucher, valueOf, readString5, promotionAdditionInfo, linkText, createStringArrayList, valueOf2, readString6, arrayList, eCRichText, promotionItemExtraInfo);
    }
}
