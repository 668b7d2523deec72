/*
 * Builds one of sixteen Parcel-backed types chosen by `kind`, covering 0 through 15; any other
 * value yields null or an empty array. Most cases delegate to the type's own Parcel constructor.
 * Cases 0, 1, 2 and 15 read fields directly, so their reads must follow exactly the order and
 * types in which the matching data was written; a skipped or reordered read shifts every later
 * value. `newArray` returns an array whose component type matches the same `kind`.
 */
package app.ui;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.common.wschannel.model.WsApi;
import com.bytedance.common.wschannel.model.WsComponent;
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.highlight.Configuration;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.tencent.wcdb.BulkCursorDescriptor;
import com.tencent.wcdb.CursorWindow;

public class ParcelableCreator4 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public ParcelableCreator4(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int kind = this.kind;
        switch (kind) {
            // An unknown `kind` yields null instead of throwing, even though the parcel data is
            // left unread.
            default: {
                return null;
            }
            // Reads, in order: a binder, a column count with its names, a flag int, a row count,
            // and an optional window.
            case 15: {
                final BulkCursorDescriptor bulkCursorDescriptor = new BulkCursorDescriptor();
                // A null binder leaves `cursor` null. Otherwise the binder's local interface is
                // used when it is in this process, and a proxy wraps it when it is not.
                final IBinder strongBinder = parcel.readStrongBinder();
                RemoteService2 cursor;
                if (strongBinder == null) {
                    cursor = null;
                }
                else {
                    cursor = (RemoteService2)strongBinder.queryLocalInterface("android.content.IBulkCursor");
                    if (cursor == null) {
                        cursor = new RemoteServiceProxy(strongBinder);
                    }
                }
                bulkCursorDescriptor.cursor = cursor;
                final int columnCount = parcel.readInt();
                String[] columnNames;
                // A negative count encodes a null array: -1 gives null, while 0 gives an empty
                // array and reads no strings.
                if (columnCount < 0) {
                    columnNames = null;
                }
                else {
                    columnNames = new String[columnCount];
                    for (int i = 0; i < columnCount; i++) {
                        columnNames[i] = parcel.readString();
                    }
                }
                bulkCursorDescriptor.columnNames = columnNames;
                boolean wantsAllOnMoveCalls = true;
                // Any nonzero int reads as true, so 0 maps to false and 1 or 7 map to true.
                if (parcel.readInt() == 0) {
                    wantsAllOnMoveCalls = false;
                }
                bulkCursorDescriptor.wantsAllOnMoveCalls = wantsAllOnMoveCalls;
                bulkCursorDescriptor.count = parcel.readInt();
                // Presence marker: a nonzero int means window data follows. Zero means nothing
                // follows, and `window` keeps its default.
                if (parcel.readInt() != 0) {
                    bulkCursorDescriptor.window = CursorWindow.CREATOR.createFromParcel(parcel);
                }
                return bulkCursorDescriptor;
            }
            case 14: {
                return new ShareVideoContent(parcel);
            }
            case 13: {
                return new ShareVideo(parcel);
            }
            case 12: {
                return new ShareStoryContent(parcel);
            }
            case 11: {
                return new SharePhotoContent(parcel);
            }
            case 10: {
                return new SharePhoto(parcel);
            }
            case 9: {
                return new ShareMediaContent(parcel);
            }
            case 8: {
                return new ShareLinkContent(parcel);
            }
            case 7: {
                return new ShareHashtag(parcel);
            }
            case 6: {
                return new ShareCameraEffectContent(parcel);
            }
            case 5: {
                return new CameraEffectTextures(parcel);
            }
            case 4: {
                return new CameraEffectArguments(parcel);
            }
            case 3: {
                return new ShareFeedContent(parcel);
            }
            case 2: {
                // Reads eleven ints and then four bytes in this fixed order. Each flag is true
                // only when its byte is exactly 1, so a byte of 2 reads as false.
                final Configuration configuration = new Configuration();
                configuration.overlayAlpha = parcel.readInt();
                configuration.targetViewId = parcel.readInt();
                configuration.overlayViewId = parcel.readInt();
                configuration.maskColor = parcel.readInt();
                configuration.cornerRadius = parcel.readInt();
                configuration.borderWidth = parcel.readInt();
                configuration.marginLeft = parcel.readInt();
                configuration.marginRight = parcel.readInt();
                configuration.marginTop = parcel.readInt();
                configuration.marginBottom = parcel.readInt();
                configuration.shapeStyle = parcel.readInt();
                configuration.enabled = (parcel.readByte() == 1);
                configuration.dismissOnTouch = (parcel.readByte() == 1);
                configuration.clickThrough = (parcel.readByte() == 1);
                configuration.showOnce = (parcel.readByte() == 1);
                return configuration;
            }
            case 1: {
                final WsComponent wsComponent = new WsComponent();
                // This class's class loader is passed to resolve the nested parcelable.
                wsComponent.componentName = (ComponentName)parcel.readParcelable(ParcelableCreator4.class.getClassLoader());
                // Reads a typed list whose elements are built through WsApi's own creator.
                wsComponent.acceptApis = parcel.createTypedArrayList(WsApi.CREATOR);
                return wsComponent;
            }
            case 0: {
                final WsApi wsApi = new WsApi();
                // Two ints, `service` first and then `method`.
                wsApi.service = parcel.readInt();
                wsApi.method = parcel.readInt();
                return wsApi;
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        final int kind = this.kind;
        switch (kind) {
            // An unknown `kind` ignores `n` and returns a zero-length Object array.
            default: {
                return new Object[0];
            }
            case 15: {
                return new BulkCursorDescriptor[n];
            }
            case 14: {
                return new ShareVideoContent[n];
            }
            case 13: {
                return new ShareVideo[n];
            }
            case 12: {
                return new ShareStoryContent[n];
            }
            case 11: {
                return new SharePhotoContent[n];
            }
            case 10: {
                return new SharePhoto[n];
            }
            case 9: {
                return new ShareMediaContent[n];
            }
            case 8: {
                return new ShareLinkContent[n];
            }
            case 7: {
                return new ShareHashtag[n];
            }
            case 6: {
                return new ShareCameraEffectContent[n];
            }
            case 5: {
                return new CameraEffectTextures[n];
            }
            case 4: {
                return new CameraEffectArguments[n];
            }
            case 3: {
                return new ShareFeedContent[n];
            }
            case 2: {
                return new Configuration[n];
            }
            case 1: {
                return new WsComponent[n];
            }
            case 0: {
                return new WsApi[n];
            }
        }
    }
}
