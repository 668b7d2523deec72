/*
 * Answers page requests from a fixed JSON string. Each call parses the stored JSON as a SlashPage
 * and wraps it in a response. The request parameters are ignored, so every call yields the same
 * page content.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashPage;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

public final class LocalSlashPageLoader implements SlashPageRequester {
    public final String json;

    public LocalSlashPageLoader(String str) {
        this.json = str;
    }

    @Override
    public final TimerObservable<SlashApiResponse> requestPage(SlashRequestParam slashRequestParam) {
        try {
            GsonHelper gsonHelper = GsonHelper.INSTANCE;
            String str = this.json;
            gsonHelper.getClass();
            // The second response argument is null. A parse failure is caught below and delivered
            // as an error observable, not thrown.
            return TimerObservable.just(new SlashApiResponse((SlashPage) GsonHelper.fromJson(str, SlashPage.class), null));
        } catch (Exception e) {
            return TimerObservable.error(e);
        }
    }
}
