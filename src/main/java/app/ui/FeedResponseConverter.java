/*
 * Turns a feed response body into a FeedItemList, choosing the decoder by MIME type. A body whose
 * type passes the a0.LJJIIJZLJL check with "json" goes through Gson. Any other body, including one
 * with a missing or empty type, is decoded as a Wire protobuf message and then passed to
 * ConvertHelper.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.tiktok.ConvertHelper;

import java.io.UnsupportedEncodingException;

import kotlin.text.a0;

public final class FeedResponseConverter implements BodyConverter {
    public final ProtoResponseConverter<ProtoFeedResponse> protoConverter =
        new ProtoResponseConverter<>(ProtoAdapter.get(ProtoFeedResponse.class));
    public final JsonBodyConverter<FeedItemList> jsonConverter;

    public FeedResponseConverter(Gson gson) {
        // The Gson adapter for FeedItemList is looked up once here and reused on every call.
        jsonConverter = new JsonBodyConverter<>(gson, gson.getAdapter(TypeToken.get(FeedItemList.class)));
    }

    @Override
    public final Object convert(Object object) throws UnsupportedEncodingException {
        TypedInput input = (TypedInput) object;
        String mimeType = input.mimeType();
        FeedItemList result;
        // TextUtils.isEmpty catches both null and empty types, which then take the protobuf
        // branch.
        if (!TextUtils.isEmpty(mimeType) && a0.LJJIIJZLJL(mimeType, "json", false)) {
            result = jsonConverter.convert(input);
        } else {
            ProtoFeedResponse pbRes = protoConverter.convert(input);
            result = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(pbRes, null);
            // The decoded proto is kept on pbData next to the converted fields.
            result.pbData = pbRes;
        }
        return result;
    }
}
