/*
 * Builds an inline hint whose wording depends on a FakeMessageState stored in the message's state
 * registry under StateKey2.INSTANCE. createMessageContent first needs a live Context from the
 * message's reference, then picks one of three contents by state kind and the withCheckout flag. A
 * missing Context, a cleared reference or absent state all give null rather than an exception. The
 * tracker counts are constants, isFakeMessage is always false, and bindMessage and clear do
 * nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class ExplosionVideoRainFakeMsgProvider implements FakeMessageTracker {
    public ExplosionVideoRainFakeMsgProvider() {
    }

    @Override
    public Set<Integer> getFakeTypes() {
        return null;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getMinCount() {
        return 1;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public FakeMsgContent createMessageContent(ChatMessage2 chatMessage) {
        // A null reference and a cleared referent are handled alike: both return null.
        Reference<Context> contextRef = chatMessage.contextRef;
        if (contextRef == null) {
            return null;
        } else {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            } else {
                FakeMessageState state = (FakeMessageState) chatMessage.stateRegistry.get(StateKey2.INSTANCE);
                if (state == null) {
                    return null;
                }
                // Three outcomes: VIDEO_RAIN with checkout gives code 4073 with a {{checkout}}
                // template; VIDEO_RAIN without checkout gives 4073 with plain hhy text; EXPLOSION
                // gives 4072 with plain hhv text.
                switch (state.kind) {
                    case VIDEO_RAIN:
                        if (state.withCheckout) {
                            // hhx is formatted twice: once with the {{checkout}} placeholder,
                            // which matches the "checkout" template key, and once with the hi0
                            // text filled in as the resolved message.
                            return new FakeInlineMsgContent(
                                    4073,
                                    StringFormatUtils.format(
                                            context.getString(R.string.hhx),
                                            Arrays.copyOf(new Object[]{"{{checkout}}"}, 1)
                                    ),
                                    Collections.singletonList(
                                            new FakeInlineMsgTemplate(
                                                    "checkout",
                                                    context.getString(R.string.hi0),
                                            null,
                                            44,
                                            null
                                            )
                                    ),
                                    StringFormatUtils.format(
                                            context.getString(R.string.hhx),
                                            Arrays.copyOf(new Object[]{context.getString(R.string.hi0)}, 1)
                                    )
                            );
                        } else {
                            // There are no templates here, so the same hhy string serves as both
                            // the text and the resolved text.
                            return new FakeInlineMsgContent(
                                    4073,
                                    context.getString(R.string.hhy),
                                    null,
                                    context.getString(R.string.hhy),
                                    4,
                                    null
                            );
                        }
                    case EXPLOSION: {
                        String explosionText = context.getString(R.string.hhv);
                        return new FakeInlineMsgContent(4072,
                                explosionText,
                                null,
                                explosionText,
                                4,
                                null);
                    }
                    // Any other kind has no content and throws UnmatchedBranchException instead of
                    // returning null.
                    default:
                        throw new UnmatchedBranchException();
                }
            }
        }
    }

    @Override
    public void bindMessage(ChatMessage2 chatMessage, ChatMessage4 chatMessage4) {
    }

    @Override
    public void clear() {
    }
}
