/*
 * Maps stream values for live-room code by tag. Tag 0 reads a content layout from a strategy, and
 * tag 1 builds a stream controller around a host. Tag 2 turns a Long into an Observable4 of its
 * bytes, and tag 3 stamps an encrypted authentication string onto a started room. The type of
 * target must suit the tag, and other tags return null.
 */
package Y;

import X.KeyBytesUtils;
import X.StringBuilderUtils;
import X.ViewUtils5;
import X.LiveStreamController;
import X.LiveStreamHost;
import X.GameDualDeviceSourceStrategy;
import X.FileNameUtils;
import X.ServiceLocator26;
import X.ResultMapper4;
import X.Observable4;
import X.TimeUtils5;
import X.Logger26;

import android.util.Base64;

import com.bytedance.android.live.network.response.StartLiveResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class RoomAuthMapper implements ResultMapper4 {
    public final int tag;
    public Object target;

    public static final Object createController(final RoomAuthMapper mapper, final Object input) {
        return new LiveStreamController((LiveStreamHost) mapper.target);
    }

    // Attaches an encrypted authentication value (uid, room id, app id, timestamp) to the started room.
    public static final Object calculateAuthentication(final RoomAuthMapper mapper, final Object input) {
        final StartLiveResponse response = (StartLiveResponse) input;
        // A null response returns null. If the response's data is null instead, the
        // NullPointerException from reading the room is caught below and null is returned.
        if (response == null) {
            return null;
        }
        final Room room = (Room) response.data;
        try {
            final JSONObject object = new JSONObject();
            object.put("uid", String.valueOf(room.getOwnerUserId()));
            object.put("roomId", String.valueOf(room.getId()));
            object.put("aid", String.valueOf(ServiceLocator26.getService(IHostAppContext.class).appId()));
            // The timestamp is whole seconds, truncated; for example 12,345 ms becomes 12.
            object.put("timestamp", String.valueOf(TimeUtils5.currentTimeMillis() / 1000L));
            final String payload = ViewUtils5.toJsonString(object);
            // The AES key is derived from the room id alone, so a given room always gets the same
            // key. toKeyBytes must give 16, 24 or 32 bytes, or init throws and the catch returns
            // the room without a value.
            final String keySource = FileNameUtils.encode(String.valueOf(room.getId()));
            // CBC needs a 16-byte IV, which matches the AES block size.
            final byte[] iv = {8, 9, 7, 5, 7, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KeyBytesUtils.toKeyBytes(keySource), "AES"), new IvParameterSpec(iv));
            // PKCS5 padding rounds the ciphertext up to the next multiple of 16 bytes; for
            // example, a 70-byte payload encrypts to 80.
            final byte[] encrypted = cipher.doFinal(payload.getBytes(Charset.forName("UTF-8")));
            // The value is a fixed prefix followed by single-line Base64 of the ciphertext;
            // NO_WRAP keeps line breaks out of it.
            room.authenticationValue = StringBuilderUtils.release(StringBuilderUtils.acquire().append("bytedmediasdkandroid:")
                    .append(Base64.encodeToString(encrypted, Base64.NO_WRAP)));
            return room;
        } catch (Exception e) {
            // Any failure is only logged, and the room goes on without a newly set
            // authenticationValue, so the stream does not error.
            Logger26.logException("AuthenticationCalculate", e);
            return room;
        }
    }

    public static final Object getContentLayout(final RoomAuthMapper mapper, final Object input) {
        return ((GameDualDeviceSourceStrategy) mapper.target).contentLayout;
    }

    // Encodes the value as its 8 big-endian bytes.
    public static final Object encodeLong(final RoomAuthMapper mapper, final Object input) {
        // Unboxing throws NullPointerException if the input is null.
        final long value = (Long) input;
        // The one-element array makes fromArray emit exactly one item, the 8-byte array; for
        // example, 1L becomes 0,0,0,0,0,0,0,1.
        final byte[][] bytes = new byte[1][];
        final ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(value);
        bytes[0] = buffer.array();
        return Observable4.fromArray(bytes);
    }

    public RoomAuthMapper(final Object target, final int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.tag) {
            default: {
                return null;
            }
            case 0: {
                return getContentLayout(this, o);
            }
            case 1: {
                return createController(this, o);
            }
            case 2: {
                return encodeLong(this, o);
            }
            case 3: {
                return calculateAuthentication(this, o);
            }
        }
    }
}
