/*
 * Fills a JSON log object with the fields of an "add video at" event. invoke receives the
 * JSONObject, writes the mentioned user's search keyword, log_pb, uid and follow status, then the
 * enter-from and position strings captured by the constructor. shoot_way, content_source and
 * content_type are added only when they are non-null. Any failure is caught and thrown again
 * unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AddVideoAtEventBuilder extends LambdaBase implements Function1 {
    public final String $enterFrom;
    public final String $position;
    public final String $shootWay;
    public final String $contentSource;
    public final String $contentType;
    public final MentionUserModel $mentionUser;

    @Override
    public final Object invoke(Object obj) {
        try {
            // The argument must be a JSONObject. Any other type gives a ClassCastException, which
            // the catch below throws again as it is.
            JSONObject $this$addVideoAtLog = (JSONObject) obj;
            $this$addVideoAtLog.put("search_keyword", this.$mentionUser.mentionExtra.searchKeyword);
            // log_pb is looked up by the mentioned user's uid, the same value written as
            // to_user_id on the next line.
            $this$addVideoAtLog.put("log_pb", LogPbParser.INSTANCE.getLogPb(this.$mentionUser.uid));
            $this$addVideoAtLog.put("to_user_id", this.$mentionUser.uid);
            $this$addVideoAtLog.put("relation_tag", this.$mentionUser.followStatus);
            $this$addVideoAtLog.put("enter_from", this.$enterFrom);
            $this$addVideoAtLog.put("position", this.$position);
            String str = this.$shootWay;
            // A null optional value leaves its key out of the object instead of writing a null
            // entry.
            if (str != null) {
                $this$addVideoAtLog.put("shoot_way", str);
            }
            String str2 = this.$contentSource;
            if (str2 != null) {
                $this$addVideoAtLog.put("content_source", str2);
            }
            String str3 = this.$contentType;
            if (str3 != null) {
                $this$addVideoAtLog.put("content_type", str3);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns. The throw keyword only lets the compiler see that
            // this path ends.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The five strings are stored in order as enterFrom, position, shootWay, contentSource and
     * contentType.
     */
    public AddVideoAtEventBuilder(MentionUserModel mentionUser, String str, String str2, String str3, String str4, String str5) {
        super(1);
        this.$mentionUser = mentionUser;
        this.$enterFrom = str;
        this.$position = str2;
        this.$shootWay = str3;
        this.$contentSource = str4;
        this.$contentType = str5;
    }

    // Rethrows a checked exception (such as JSONException) unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
