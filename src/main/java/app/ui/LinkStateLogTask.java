/*
 * Deferred task that formats one multi-guest enable or disable log line and stores it in the
 * shared CoHostChannelHolder map. When invoked, it reads the current peer session from the
 * multi-host service. It then appends the state values captured at construction together with the
 * linked user, host and guest counts, and titles the entry by whether state is 0.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkStateLogTask extends LambdaBase implements Function0 {
    public final int state;
    public final String functionCall;
    public final int oldState;
    public final int linkedHost;

    public LinkStateLogTask(int num, String str, int num2, int num3) {
        super(0);
        this.state = num;
        this.functionCall = str;
        this.oldState = num2;
        this.linkedHost = num3;
    }

    @Override
    public final Object invoke() {
        // The peer may be null; each session count then prints as the text null, because append
        // receives a null Integer.
        LinkSession linkSession = LiveInteractServices.getMultiHostService().getPeer();
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("[time = ");
        // A new SimpleDateFormat is made on each call and formats the current time in the default
        // time zone.
        builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(System.currentTimeMillis())));
        builder.append(", state = ");
        builder.append(this.state);
        builder.append(", function_call = ");
        builder.append(this.functionCall);
        builder.append(", old_state = ");
        builder.append(this.oldState);
        builder.append(",  linked_host = ");
        builder.append(this.linkedHost);
        builder.append(", session_linked_user = ");
        List<LinkUser> linkedUsers = linkSession == null ? null : linkSession.getLinkedUsers();
        // A session whose getLinkedUsers returns null also prints null here.
        builder.append(linkedUsers == null ? null : Integer.valueOf(linkedUsers.size()));
        builder.append(", session_linked_host = ");
        List<LinkUser> sdkLinkedHostList = linkSession == null ? null : LinkUserFilters.getSdkLinkedHostList(linkSession);
        builder.append(sdkLinkedHostList == null ? null : Integer.valueOf(sdkLinkedHostList.size()));
        builder.append(", session_linked_guest = ");
        builder.append(linkSession == null ? null : Integer.valueOf(((ArrayList) LinkUserFilters.getSdkLinkedGuestList(linkSession)).size()));
        builder.append(", ]");
        String string = StringBuilderUtils.build(builder);
        // State 0 picks the disable title and the color value -65536; any other state picks the
        // enable title and no color. For example, state 0 with old_state 1 yields "latest disable
        // MG".
        TextPair2 textPair2 = this.state == 0 ? new TextPair2("latest disable MG", string, -65536) : new TextPair2("latest enable MG", string, null);
        ((Map) CoHostChannelHolder.channel.getValue()).put(textPair2.key, textPair2);
        return Unit.INSTANCE;
    }
}
