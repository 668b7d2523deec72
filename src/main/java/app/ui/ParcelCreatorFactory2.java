/*
 * Parcelable creator for ten types, with kind choosing which one it rebuilds. createFromParcel and
 * newArray switch on the same kind, so one instance yields objects and arrays of a single type;
 * kind 4, for example, gives PushBody objects and PushBody arrays. Most kinds hand the parcel to
 * the type's own Parcel constructor, which must read in the order the data was written. Kinds 0
 * and 1 read their single value here.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.foundation.lazy.layout.DefaultLazyKey;
import androidx.databinding.ObservableParcelable;
import androidx.navigation.NavBackStackEntryState;

import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.push.PushBody;
import com.bytedance.scene.group.GroupRecord;
import com.bytedance.scene.navigation.ActivityStatusRecord;
import com.ss.android.ugc.aweme.detail.transition.FeedShareElementInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.ShopOrderShareStruct;
import com.ss.android.ugc.aweme.shortvideo.edit.ShopOrderShareStructInfo;

public class ParcelCreatorFactory2 implements Parcelable.Creator {
    /**
     * Valid values are 0 to 9. Any other value makes createFromParcel return null and newArray
     * return an empty Object array.
     */
    public final int kind;

    public ParcelCreatorFactory2(int i) {
        this.kind = i;
    }

    /**
     * Reads exactly one int, which the writer must have placed at this position.
     */
    public static final Object createFromParcel$0(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new DefaultLazyKey(parcel.readInt());
    }

    /**
     * The nested value is loaded with this class's class loader, which must be able to see its
     * class. A null written there gives a wrapper around null.
     */
    public static final Object createFromParcel$1(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new ObservableParcelable(parcel.readParcelable(ParcelCreatorFactory2.class.getClassLoader()));
    }

    /**
     * From this kind on, all reading is done by the type's Parcel constructor.
     */
    public static final Object createFromParcel$2(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new NavBackStackEntryState(parcel);
    }

    public static final Object createFromParcel$3(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new AuthResult(parcel);
    }

    public static final Object createFromParcel$4(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new PushBody(parcel);
    }

    public static final Object createFromParcel$5(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new GroupRecord(parcel);
    }

    public static final Object createFromParcel$6(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new ActivityStatusRecord(parcel);
    }

    public static final Object createFromParcel$7(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new FeedShareElementInfo(parcel);
    }

    public static final Object createFromParcel$8(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new ShopOrderShareStruct(parcel);
    }

    public static final Object createFromParcel$9(ParcelCreatorFactory2 this$0, Parcel parcel) {
        return new ShopOrderShareStructInfo(parcel);
    }

    /**
     * Each array uses the concrete element type so it can be cast back to that type. Every slot
     * starts null, and a negative size throws NegativeArraySizeException.
     */
    public static final Object[] newArray$0(ParcelCreatorFactory2 this$0, int size) {
        return new DefaultLazyKey[size];
    }

    public static final Object[] newArray$1(ParcelCreatorFactory2 this$0, int size) {
        return new ObservableParcelable[size];
    }

    public static final Object[] newArray$2(ParcelCreatorFactory2 this$0, int size) {
        return new NavBackStackEntryState[size];
    }

    public static final Object[] newArray$3(ParcelCreatorFactory2 this$0, int size) {
        return new AuthResult[size];
    }

    public static final Object[] newArray$4(ParcelCreatorFactory2 this$0, int size) {
        return new PushBody[size];
    }

    public static final Object[] newArray$5(ParcelCreatorFactory2 this$0, int size) {
        return new GroupRecord[size];
    }

    public static final Object[] newArray$6(ParcelCreatorFactory2 this$0, int size) {
        return new ActivityStatusRecord[size];
    }

    public static final Object[] newArray$7(ParcelCreatorFactory2 this$0, int size) {
        return new FeedShareElementInfo[size];
    }

    public static final Object[] newArray$8(ParcelCreatorFactory2 this$0, int size) {
        return new ShopOrderShareStruct[size];
    }

    public static final Object[] newArray$9(ParcelCreatorFactory2 this$0, int size) {
        return new ShopOrderShareStructInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Case n here builds the same type that case n of newArray allocates.
        switch (this.kind) {
            case 0:
                return ParcelCreatorFactory2.createFromParcel$0(this, parcel);
            case 1:
                return ParcelCreatorFactory2.createFromParcel$1(this, parcel);
            case 2:
                return ParcelCreatorFactory2.createFromParcel$2(this, parcel);
            case 3:
                return ParcelCreatorFactory2.createFromParcel$3(this, parcel);
            case 4:
                return ParcelCreatorFactory2.createFromParcel$4(this, parcel);
            case 5:
                return ParcelCreatorFactory2.createFromParcel$5(this, parcel);
            case 6:
                return ParcelCreatorFactory2.createFromParcel$6(this, parcel);
            case 7:
                return ParcelCreatorFactory2.createFromParcel$7(this, parcel);
            case 8:
                return ParcelCreatorFactory2.createFromParcel$8(this, parcel);
            case 9:
                return ParcelCreatorFactory2.createFromParcel$9(this, parcel);
        }
        // Reached only for a kind outside 0 to 9.
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return ParcelCreatorFactory2.newArray$0(this, size);
            case 1:
                return ParcelCreatorFactory2.newArray$1(this, size);
            case 2:
                return ParcelCreatorFactory2.newArray$2(this, size);
            case 3:
                return ParcelCreatorFactory2.newArray$3(this, size);
            case 4:
                return ParcelCreatorFactory2.newArray$4(this, size);
            case 5:
                return ParcelCreatorFactory2.newArray$5(this, size);
            case 6:
                return ParcelCreatorFactory2.newArray$6(this, size);
            case 7:
                return ParcelCreatorFactory2.newArray$7(this, size);
            case 8:
                return ParcelCreatorFactory2.newArray$8(this, size);
            case 9:
                return ParcelCreatorFactory2.newArray$9(this, size);
        }
        // Zero length whatever size was asked for, and only for an unknown kind.
        return new Object[0];
    }
}
