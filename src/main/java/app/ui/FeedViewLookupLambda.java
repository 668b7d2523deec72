/*
 * Each invoke searches the assem's content view for the view with id hu4 and returns it, or null
 * when findViewById finds no match.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

import kotlin.jvm.functions.Function0;

public final class FeedViewLookupLambda extends LambdaBase implements Function0
{
	public final MFFeedAssem assem;

	@Override
	public final Object invoke() {
		return this.assem.getContentView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.hu4);
	}

	public FeedViewLookupLambda(MFFeedAssem assem) {
		super(0);
		this.assem = assem;
	}
}
