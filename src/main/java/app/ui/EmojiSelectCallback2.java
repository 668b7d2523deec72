/*
 * Adapts EmojiSelectHost.selectEmojiCallback into a one-argument Kotlin function, so a chosen
 * SocialEmoji can be passed where a Function1 is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiSelectCallback2 extends FunctionReferenceBase implements Function1
{
	public EmojiSelectCallback2(Object obj)
	{
		// Arity 1, bound to the receiver obj, with the target method's name and JVM signature.
		super(1, obj, EmojiSelectHost.class, "selectEmojiCallback", "selectEmojiCallback(Lcom/ss/android/ugc/aweme/social/sticker/model/SocialEmoji;)V", 0);
	}

	@Override  
	public final Object invoke(Object obj)
	{
		((EmojiSelectHost)receiver).selectEmojiCallback((SocialEmoji) obj);
		// The host method returns void, so Unit is returned.
		return Unit.INSTANCE;
	}
}
