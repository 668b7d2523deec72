/*
 * Rebuilds objects of 45 different Parcelable types from a Parcel, and allocates typed arrays for
 * them, through one Parcelable.Creator class whose instances are each fixed to a single type by an
 * integer code. Each instance stores that code in kind. createFromParcel and newArray switch on it
 * and forward to a static helper for that type, passing the instance and the parcel or the size.
 * Most helpers hand the whole parcel to the target type's Parcel-taking constructor, while a few
 * read primitive fields here in a fixed order and build the object themselves. Both switches map
 * every code from 0 to 44 to the same type, so one instance yields objects and arrays of one
 * matching type.
 */
package app.ui;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import com.bytedance.android.livesdkapi.ws.LiveWsMessage;
import com.bytedance.common.wschannel.model.IntegerParcelable;
import com.bytedance.common.wschannel.model.NewMsgTimeHolder;
import com.bytedance.common.wschannel.model.ServiceConnectEvent;
import com.bytedance.common.wschannel.model.ServiceParcelable;
import com.bytedance.common.wschannel.model.SocketState;
import com.bytedance.common.wschannel.model.SsWsApp;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.DeviceAuthMethodHandler;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.InstagramAppLoginMethodHandler;
import com.facebook.login.KatanaProxyLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.WebViewLoginMethodHandler;
import com.heytap.mcs.liquid.model.ActionInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.websocket.internal.proto.Frame;
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter;
import com.ttnet.org.chromium.base.UnguessableToken;

import java.io.IOException;

/**
 * Shared {@link Parcelable.Creator} that picks the created type by {@code kind}.
 */
public class ParcelCreator7 implements Parcelable.Creator {

  /**
   * Serves code 0. It passes the parcel at its current read position to the item's Parcel
   * constructor, so the byte layout is defined by that class and this helper reads nothing itself.
   */
  public static final Object createMediaItem(ParcelCreator7 $this, Parcel source) {
    return new MediaBrowserCompat.MediaItem(source);
  }

  /**
   * Serves code 1. It first reads a platform MediaDescription through that class's own CREATOR and
   * then converts it with fromMediaDescription, so the parcel must hold the framework form of the
   * description rather than a compat-specific layout.
   */
  public static final Object createMediaDescription(ParcelCreator7 not_use_this, Parcel source) {
    return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(source));
  }

  /**
   * Serves code 10, handing the parcel straight to the receiver's Parcel constructor.
   */
  public static final Object createResultReceiver(ParcelCreator7 $this, Parcel source) {
    return new ResultReceiver(source);
  }

  /**
   * Serves code 11. All reading happens inside the ParcelImpl constructor.
   */
  public static final Object createParcelImpl(ParcelCreator7 $this, Parcel source) {
    return new ParcelImpl(source);
  }

  /**
   * Serves code 12. It reads exactly two strings, key first and value second. Both fields have the
   * same type, so swapping the two reads would silently exchange them instead of failing.
   */
  public static final Object createLiveWsMsgHeader(ParcelCreator7 not_use_this, Parcel source) {
    LiveWsMessage.MsgHeader msgHeader = new LiveWsMessage.MsgHeader();
    msgHeader.key = source.readString();
    msgHeader.value = source.readString();
    return msgHeader;
  }

  /**
   * Serves code 13, delegating the whole read to the message's Parcel constructor.
   */
  public static final Object createLiveWsMessage(ParcelCreator7 not_use_this, Parcel source) {
    return new LiveWsMessage(source);
  }

  /**
   * Serves code 14.
   */
  public static final Object createIntegerParcelable(ParcelCreator7 $this, Parcel source) {
    return new IntegerParcelable(source);
  }

  /**
   * Serves code 15.
   */
  public static final Object createNewMsgTimeHolder(ParcelCreator7 $this, Parcel source) {
    return new NewMsgTimeHolder(source);
  }

  /**
   * Serves code 16. It reads two ints, one byte and one string, in that order, and that order must
   * match how they were written. Any nonzero byte counts as true, so 1 and 255 both give true. The
   * constructor takes the string before the flag, so its argument order differs from the read
   * order; keep the reads in place if the call is rearranged.
   */
  public static final Object createServiceConnectEvent(ParcelCreator7 $this, Parcel source) {
    int firstValue = source.readInt();
    int secondValue = source.readInt();
    boolean flag = source.readByte() != 0;
    String text = source.readString();
    return new ServiceConnectEvent(firstValue, secondValue, text, flag);
  }

  /**
   * Serves code 17. It reads two ints and passes them to the constructor in the order read, first
   * then second.
   */
  public static final Object createServiceParcelable(ParcelCreator7 _this, Parcel source) {
    int firstValue = source.readInt();
    int secondValue = source.readInt();
    return new ServiceParcelable(firstValue, secondValue);
  }

  /**
   * Serves code 18.
   */
  public static final Object createSocketState(ParcelCreator7 $this, Parcel source) {
    return new SocketState(source);
  }

  /**
   * Serves code 19.
   */
  public static final Object createSsWsApp(ParcelCreator7 $this, Parcel source) {
    return new SsWsApp(source);
  }

  /**
   * Serves code 2, even though it is declared later than several other helpers; the switch
   * numbers, not declaration order, decide which helper runs.
   */
  public static final Object createMediaMetadata(ParcelCreator7 $this, Parcel source) {
    return new MediaMetadataCompat(source);
  }

  /**
   * Serves code 20. It uses the same two-string layout as the code 12 header, key then value, but
   * builds the WsChannelMsg header type instead.
   */
  public static final Object createWsChannelMsgHeader(ParcelCreator7 not_use_this, Parcel source) {
    WsChannelMsg.MsgHeader msgHeader = new WsChannelMsg.MsgHeader();
    msgHeader.key = source.readString();
    msgHeader.value = source.readString();
    return msgHeader;
  }

  /**
   * Serves code 21. SavedStateHost has no import, so Java resolves it from this same package.
   */
  public static final Object createSavedState(ParcelCreator7 $this, Parcel source) {
    return new SavedStateHost.SavedState(source);
  }

  /**
   * Serves code 22.
   */
  public static final Object createAccessToken(ParcelCreator7 $this, Parcel source) {
    return new AccessToken(source);
  }

  /**
   * Serves code 23. This and the next two helpers, for codes 24 and 25, each delegate entirely to
   * a Parcel constructor.
   */
  public static final Object createAuthenticationToken(ParcelCreator7 $this, Parcel source) {
    return new AuthenticationToken(source);
  }

  public static final Object createAuthenticationTokenClaims(ParcelCreator7 $this, Parcel source) {
    return new AuthenticationTokenClaims(source);
  }

  public static final Object createAuthenticationTokenHeader(ParcelCreator7 $this, Parcel source) {
    return new AuthenticationTokenHeader(source);
  }

  /**
   * Serves code 26. It reads three ints followed by four strings, in exactly that order, and
   * places them in the first seven constructor arguments. The remaining five object arguments are
   * always null and the last boolean is false, so those parts are never restored from the parcel.
   * If the writer adds or reorders any of the seven values, this read breaks.
   */
  public static final Object createFacebookRequestError(ParcelCreator7 $this, Parcel source) {
    return new FacebookRequestError(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        null,
        null,
        null,
        null,
        null,
        false);
  }

  /**
   * Serves code 27. The diamond lets the compiler infer the resource type parameter, while the
   * result is returned as a plain Object.
   */
  public static final Object createParcelableResource(ParcelCreator7 $this, Parcel source) {
    return new GraphRequest.ParcelableResourceWithMimeType<>(source);
  }

  /**
   * Serves code 28.
   */
  public static final Object createProfile(ParcelCreator7 $this, Parcel source) {
    return new Profile(source);
  }

  /**
   * Serves code 29. The login handler helpers from here through code 38 all delegate to Parcel
   * constructors.
   */
  public static final Object createCustomTabLoginMethodHandler(ParcelCreator7 $this, Parcel source) {
    return new CustomTabLoginMethodHandler(source);
  }

  /**
   * Serves code 3. It reads an int and then a float and passes them straight to the constructor.
   * Reversing the two reads would reinterpret the float's four bytes as the int and the int's
   * bytes as the float.
   */
  public static final Object createRating(ParcelCreator7 $this, Parcel source) {
    return new RatingCompat(source.readInt(), source.readFloat());
  }

  /**
   * Serves code 30.
   */
  public static final Object createRequestState(ParcelCreator7 not_use_this, Parcel source) {
    return new DeviceAuthDialog.RequestState(source);
  }

  public static final Object createDeviceAuthMethodHandler(ParcelCreator7 $this, Parcel source) {
    return new DeviceAuthMethodHandler(source);
  }

  public static final Object createGetTokenLoginMethodHandler(ParcelCreator7 $this, Parcel source) {
    return new GetTokenLoginMethodHandler(source);
  }

  public static final Object createInstagramAppLoginMethodHandler(ParcelCreator7 $this, Parcel source) {
    return new InstagramAppLoginMethodHandler(source);
  }

  public static final Object createKatanaProxyLoginMethodHandler(ParcelCreator7 $this, Parcel source) {
    return new KatanaProxyLoginMethodHandler(source);
  }

  /**
   * Serves codes 35, 36 and 37 together with the next two helpers: request, result and the client
   * itself.
   */
  public static final Object createLoginClientRequest(ParcelCreator7 $this, Parcel source) {
    return new LoginClient.Request(source);
  }

  public static final Object createLoginClientResult(ParcelCreator7 $this, Parcel source) {
    return new LoginClient.Result(source);
  }

  public static final Object createLoginClient(ParcelCreator7 $this, Parcel source) {
    return new LoginClient(source);
  }

  public static final Object createWebViewLoginMethodHandler(ParcelCreator7 $this, Parcel source) {
    return new WebViewLoginMethodHandler(source);
  }

  /**
   * Serves code 39.
   */
  public static final Object createActionInfo(ParcelCreator7 $this, Parcel source) {
    return new ActionInfo(source);
  }

  /**
   * Serves code 4.
   */
  public static final Object createQueueItem(ParcelCreator7 $this, Parcel source) {
    return new MediaSessionCompat.QueueItem(source);
  }

  /**
   * Serves code 40. It rebuilds an exception object from the parcel and does not throw it.
   */
  public static final Object createBaseException(ParcelCreator7 $this, Parcel source) {
    return new BaseException(source);
  }

  /**
   * Serves code 41.
   */
  public static final Object createDownloadInfo(ParcelCreator7 $this, Parcel source) {
    return new DownloadInfo(source);
  }

  /**
   * Serves code 42. It reads one length-prefixed byte array and decodes it as a Frame with the
   * type's ADAPTER. The decoder throws a checked IOException that createFromParcel cannot declare,
   * so it is rethrown as an unchecked RuntimeException with the original as its cause.
   */
  public static final Object createFrame(ParcelCreator7 $this, Parcel source) {
    try {
      return Frame.ADAPTER.decode(source.createByteArray());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Serves code 43.
   */
  public static final Object createPushProvisioningArgs(ParcelCreator7 not_use_this, Parcel source) {
    return new PushProvisioningActivityStarter.Args(source);
  }

  /**
   * Serves code 44. It always consumes two longs, 16 bytes, so the parcel position moves the same
   * distance whether or not an object is returned. A token is built only when both halves are
   * nonzero. For example, high 7 with low 3 yields a token, while 7 with 0 or 0 with 0 yields
   * null.
   */
  public static final Object createUnguessableToken(ParcelCreator7 not_use_this, Parcel source) {
    long high = source.readLong();
    long low = source.readLong();
    if (high != 0 && low != 0) {
      return new UnguessableToken(high, low);
    } else {
      return null;
    }
  }

  /**
   * Serves code 5.
   */
  public static final Object createResultReceiverWrapper(ParcelCreator7 $this, Parcel source) {
    return new MediaSessionCompat.ResultReceiverWrapper(source);
  }

  /**
   * Serves code 6. It reads one nested Parcelable with a null class loader, which makes Parcel use
   * its default loader, and wraps it in a session token whose second argument is always null, so
   * that part is not restored here.
   */
  public static final Object createToken(ParcelCreator7 $this, Parcel source) {
    Parcelable innerToken = source.readParcelable(null);
    return new MediaSessionCompat.Token(innerToken, null);
  }

  /**
   * Serves code 7.
   */
  public static final Object createParcelableVolumeInfo(ParcelCreator7 $this, Parcel source) {
    return new ParcelableVolumeInfo(source);
  }

  /**
   * Serves code 8.
   */
  public static final Object createCustomAction(ParcelCreator7 $this, Parcel source) {
    return new PlaybackStateCompat.CustomAction(source);
  }

  /**
   * Serves code 9.
   */
  public static final Object createPlaybackState(ParcelCreator7 $this, Parcel source) {
    return new PlaybackStateCompat(source);
  }

  /**
   * Each array helper creates an array whose runtime element type is the concrete class rather
   * than Object, so a caller can cast the result to MediaItem[] without a ClassCastException. Size
   * 0 gives an empty array, and a negative size throws NegativeArraySizeException.
   */
  public static final Object[] newMediaItemArray(ParcelCreator7 $this, int size) {
    return new MediaBrowserCompat.MediaItem[size];
  }

  public static final Object[] newMediaDescriptionArray(ParcelCreator7 $this, int size) {
    return new MediaDescriptionCompat[size];
  }

  public static final Object[] newResultReceiverArray(ParcelCreator7 not_use_this, int size) {
    return new ResultReceiver[size];
  }

  public static final Object[] newParcelImplArray(ParcelCreator7 not_use_this, int size) {
    return new ParcelImpl[size];
  }

  public static final Object[] newLiveWsMsgHeaderArray(ParcelCreator7 not_use_this, int size) {
    return new LiveWsMessage.MsgHeader[size];
  }

  public static final Object[] newLiveWsMessageArray(ParcelCreator7 not_use_this, int size) {
    return new LiveWsMessage[size];
  }

  public static final Object[] newIntegerParcelableArray(ParcelCreator7 $this, int size) {
    return new IntegerParcelable[size];
  }

  public static final Object[] newNewMsgTimeHolderArray(ParcelCreator7 $this, int size) {
    return new NewMsgTimeHolder[size];
  }

  public static final Object[] newServiceConnectEventArray(ParcelCreator7 $this, int size) {
    return new ServiceConnectEvent[size];
  }

  public static final Object[] newServiceParcelableArray(ParcelCreator7 $this, int size) {
    return new ServiceParcelable[size];
  }

  public static final Object[] newSocketStateArray(ParcelCreator7 not_use_this, int size) {
    return new SocketState[size];
  }

  public static final Object[] newSsWsAppArray(ParcelCreator7 not_use_this, int size) {
    return new SsWsApp[size];
  }

  public static final Object[] newMediaMetadataArray(ParcelCreator7 not_use_this, int size) {
    return new MediaMetadataCompat[size];
  }

  public static final Object[] newWsChannelMsgHeaderArray(ParcelCreator7 not_use_this, int size) {
    return new WsChannelMsg.MsgHeader[size];
  }

  /**
   * Element type is the same-package SavedState, matching code 21 in createFromParcel.
   */
  public static final Object[] newSavedStateArray(ParcelCreator7 $this, int size) {
    return new SavedStateHost.SavedState[size];
  }

  public static final Object[] newAccessTokenArray(ParcelCreator7 $this, int size) {
    return new AccessToken[size];
  }

  public static final Object[] newAuthenticationTokenArray(ParcelCreator7 $this, int size) {
    return new AuthenticationToken[size];
  }

  public static final Object[] newAuthenticationTokenClaimsArray(ParcelCreator7 $this, int size) {
    return new AuthenticationTokenClaims[size];
  }

  public static final Object[] newAuthenticationTokenHeaderArray(ParcelCreator7 $this, int size) {
    return new AuthenticationTokenHeader[size];
  }

  public static final Object[] newFacebookRequestErrorArray(ParcelCreator7 $this, int size) {
    return new FacebookRequestError[size];
  }

  /**
   * Uses the raw class name because Java cannot create an array of a parameterized type.
   */
  public static final Object[] newParcelableResourceArray(ParcelCreator7 $this, int size) {
    return new GraphRequest.ParcelableResourceWithMimeType[size];
  }

  public static final Object[] newProfileArray(ParcelCreator7 $this, int size) {
    return new Profile[size];
  }

  public static final Object[] newCustomTabLoginMethodHandlerArray(ParcelCreator7 $this, int size) {
    return new CustomTabLoginMethodHandler[size];
  }

  public static final Object[] newRatingArray(ParcelCreator7 $this, int size) {
    return new RatingCompat[size];
  }

  public static final Object[] newRequestStateArray(ParcelCreator7 not_use_this, int size) {
    return new DeviceAuthDialog.RequestState[size];
  }

  public static final Object[] newDeviceAuthMethodHandlerArray(ParcelCreator7 $this, int size) {
    return new DeviceAuthMethodHandler[size];
  }

  public static final Object[] newGetTokenLoginMethodHandlerArray(ParcelCreator7 $this, int size) {
    return new GetTokenLoginMethodHandler[size];
  }

  public static final Object[] newInstagramAppLoginMethodHandlerArray(ParcelCreator7 $this, int size) {
    return new InstagramAppLoginMethodHandler[size];
  }

  public static final Object[] newKatanaProxyLoginMethodHandlerArray(ParcelCreator7 $this, int size) {
    return new KatanaProxyLoginMethodHandler[size];
  }

  public static final Object[] newLoginClientRequestArray(ParcelCreator7 $this, int size) {
    return new LoginClient.Request[size];
  }

  public static final Object[] newLoginClientResultArray(ParcelCreator7 $this, int size) {
    return new LoginClient.Result[size];
  }

  public static final Object[] newLoginClientArray(ParcelCreator7 $this, int size) {
    return new LoginClient[size];
  }

  public static final Object[] newWebViewLoginMethodHandlerArray(ParcelCreator7 $this, int size) {
    return new WebViewLoginMethodHandler[size];
  }

  public static final Object[] newActionInfoArray(ParcelCreator7 $this, int size) {
    return new ActionInfo[size];
  }

  public static final Object[] newQueueItemArray(ParcelCreator7 $this, int size) {
    return new MediaSessionCompat.QueueItem[size];
  }

  public static final Object[] newBaseExceptionArray(ParcelCreator7 $this, int size) {
    return new BaseException[size];
  }

  public static final Object[] newDownloadInfoArray(ParcelCreator7 $this, int size) {
    return new DownloadInfo[size];
  }

  /**
   * Serves code 42, matching the Frame decoded by createFrame.
   */
  public static final Object[] newFrameArray(ParcelCreator7 $this, int size) {
    return new Frame[size];
  }

  public static final Object[] newPushProvisioningArgsArray(ParcelCreator7 not_use_this, int size) {
    return new PushProvisioningActivityStarter.Args[size];
  }

  /**
   * Serves code 44. A slot filled from createUnguessableToken may hold null when either half was
   * zero.
   */
  public static final Object[] newUnguessableTokenArray(ParcelCreator7 not_use_this, int size) {
    return new UnguessableToken[size];
  }

  public static final Object[] newResultReceiverWrapperArray(ParcelCreator7 $this, int size) {
    return new MediaSessionCompat.ResultReceiverWrapper[size];
  }

  public static final Object[] newTokenArray(ParcelCreator7 $this, int size) {
    return new MediaSessionCompat.Token[size];
  }

  public static final Object[] newParcelableVolumeInfoArray(ParcelCreator7 $this, int size) {
    return new ParcelableVolumeInfo[size];
  }

  public static final Object[] newCustomActionArray(ParcelCreator7 $this, int size) {
    return new PlaybackStateCompat.CustomAction[size];
  }

  /**
   * Last array helper, for code 9. Any new type needs a helper here and one among the create
   * helpers.
   */
  public static final Object[] newPlaybackStateArray(ParcelCreator7 $this, int size) {
    return new PlaybackStateCompat[size];
  }

  /**
   * Type code set once in the constructor. It is final, so an instance handed out as a CREATOR
   * never switches to another type.
   */
  public final int kind;

  /**
   * The constructor accepts any int without a range check, so a code outside 0–44 only shows its
   * effect later, in the default branches.
   */
  public ParcelCreator7(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    // Codes 0 to 9 are the media compat types, 10 to 21 the receiver, ParcelImpl, socket-channel
    // and saved-state types, 22 to 38 the token, profile, request and login types, and 39 to 44
    // the rest. For example, kind 2 produces MediaMetadataCompat.
    switch (kind) {
      case 0:
        return createMediaItem(this, source);
      case 1:
        return createMediaDescription(this, source);
      case 2:
        return createMediaMetadata(this, source);
      case 3:
        return createRating(this, source);
      case 4:
        return createQueueItem(this, source);
      case 5:
        return createResultReceiverWrapper(this, source);
      case 6:
        return createToken(this, source);
      case 7:
        return createParcelableVolumeInfo(this, source);
      case 8:
        return createCustomAction(this, source);
      case 9:
        return createPlaybackState(this, source);
      case 10:
        return createResultReceiver(this, source);
      case 11:
        return createParcelImpl(this, source);
      case 12:
        return createLiveWsMsgHeader(this, source);
      case 13:
        return createLiveWsMessage(this, source);
      case 14:
        return createIntegerParcelable(this, source);
      case 15:
        return createNewMsgTimeHolder(this, source);
      case 16:
        return createServiceConnectEvent(this, source);
      case 17:
        return createServiceParcelable(this, source);
      case 18:
        return createSocketState(this, source);
      case 19:
        return createSsWsApp(this, source);
      case 20:
        return createWsChannelMsgHeader(this, source);
      case 21:
        return createSavedState(this, source);
      case 22:
        return createAccessToken(this, source);
      case 23:
        return createAuthenticationToken(this, source);
      case 24:
        return createAuthenticationTokenClaims(this, source);
      case 25:
        return createAuthenticationTokenHeader(this, source);
      case 26:
        return createFacebookRequestError(this, source);
      case 27:
        return createParcelableResource(this, source);
      case 28:
        return createProfile(this, source);
      case 29:
        return createCustomTabLoginMethodHandler(this, source);
      case 30:
        return createRequestState(this, source);
      case 31:
        return createDeviceAuthMethodHandler(this, source);
      case 32:
        return createGetTokenLoginMethodHandler(this, source);
      case 33:
        return createInstagramAppLoginMethodHandler(this, source);
      case 34:
        return createKatanaProxyLoginMethodHandler(this, source);
      case 35:
        return createLoginClientRequest(this, source);
      case 36:
        return createLoginClientResult(this, source);
      case 37:
        return createLoginClient(this, source);
      case 38:
        return createWebViewLoginMethodHandler(this, source);
      case 39:
        return createActionInfo(this, source);
      case 40:
        return createBaseException(this, source);
      case 41:
        return createDownloadInfo(this, source);
      case 42:
        return createFrame(this, source);
      case 43:
        return createPushProvisioningArgs(this, source);
      case 44:
        return createUnguessableToken(this, source);
      // For any code outside 0–44, the parcel is left unread and null is returned, so the bytes
      // meant for this object stay at the read position.
      default:
        return null;
    }
  }

  @Override
  public final Object[] newArray(int size) {
    // This switch must stay in step with createFromParcel: each code has to name the same element
    // type in both. Otherwise, storing created objects into the returned array would throw
    // ArrayStoreException.
    switch (kind) {
      case 0:
        return newMediaItemArray(this, size);
      case 1:
        return newMediaDescriptionArray(this, size);
      case 2:
        return newMediaMetadataArray(this, size);
      case 3:
        return newRatingArray(this, size);
      case 4:
        return newQueueItemArray(this, size);
      case 5:
        return newResultReceiverWrapperArray(this, size);
      case 6:
        return newTokenArray(this, size);
      case 7:
        return newParcelableVolumeInfoArray(this, size);
      case 8:
        return newCustomActionArray(this, size);
      case 9:
        return newPlaybackStateArray(this, size);
      case 10:
        return newResultReceiverArray(this, size);
      case 11:
        return newParcelImplArray(this, size);
      case 12:
        return newLiveWsMsgHeaderArray(this, size);
      case 13:
        return newLiveWsMessageArray(this, size);
      case 14:
        return newIntegerParcelableArray(this, size);
      case 15:
        return newNewMsgTimeHolderArray(this, size);
      case 16:
        return newServiceConnectEventArray(this, size);
      case 17:
        return newServiceParcelableArray(this, size);
      case 18:
        return newSocketStateArray(this, size);
      case 19:
        return newSsWsAppArray(this, size);
      case 20:
        return newWsChannelMsgHeaderArray(this, size);
      case 21:
        return newSavedStateArray(this, size);
      case 22:
        return newAccessTokenArray(this, size);
      case 23:
        return newAuthenticationTokenArray(this, size);
      case 24:
        return newAuthenticationTokenClaimsArray(this, size);
      case 25:
        return newAuthenticationTokenHeaderArray(this, size);
      case 26:
        return newFacebookRequestErrorArray(this, size);
      case 27:
        return newParcelableResourceArray(this, size);
      case 28:
        return newProfileArray(this, size);
      case 29:
        return newCustomTabLoginMethodHandlerArray(this, size);
      case 30:
        return newRequestStateArray(this, size);
      case 31:
        return newDeviceAuthMethodHandlerArray(this, size);
      case 32:
        return newGetTokenLoginMethodHandlerArray(this, size);
      case 33:
        return newInstagramAppLoginMethodHandlerArray(this, size);
      case 34:
        return newKatanaProxyLoginMethodHandlerArray(this, size);
      case 35:
        return newLoginClientRequestArray(this, size);
      case 36:
        return newLoginClientResultArray(this, size);
      case 37:
        return newLoginClientArray(this, size);
      case 38:
        return newWebViewLoginMethodHandlerArray(this, size);
      case 39:
        return newActionInfoArray(this, size);
      case 40:
        return newBaseExceptionArray(this, size);
      case 41:
        return newDownloadInfoArray(this, size);
      case 42:
        return newFrameArray(this, size);
      case 43:
        return newPushProvisioningArgsArray(this, size);
      case 44:
        return newUnguessableTokenArray(this, size);
      // Unknown codes get a zero-length Object array whatever size was requested, so a request for
      // 5 slots still yields length 0.
      default:
        return new Object[0];
    }
  }
}
