/*
 * Handles two slash-request callbacks chosen by the case index. Case 0 takes a successful page
 * response, stores its preload flag, and keeps the previous page's request info when the new page
 * lacks it. It then caches the page and emits it with the status code. Case 1 takes an error and
 * re-emits any cached components response before it passes the error on.
 */
package Y;

import X.ApiResponse;
import X.ComponentsResponse;
import X.Consumer2;
import X.RequestInfo3;
import X.SlashPageData;
import X.TraceLogger;
import X.ValueBox;
import X._03eD;
import X._03sK;
import X._0sgm;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashPage;

public class SlashRequestCallback implements Consumer2 {
    public final int caseIndex;
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public SlashRequestCallback(_0sgm emitter, ValueBox slashPageRef, ValueBox responseRef, int caseIndex) {
        this.caseIndex = caseIndex;
        // Slot order differs by case: case 0 puts the emitter in arg2 and the third argument in
        // arg1, while every other case swaps those two, so each branch of accept can cast its
        // slots positionally.
        if (caseIndex != 0) {
            this.arg0 = slashPageRef;
            this.arg1 = emitter;
            this.arg2 = responseRef;
        } else {
            this.arg0 = slashPageRef;
            this.arg1 = responseRef;
            this.arg2 = emitter;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                RequestInfo3 requestSlash$lambda$0$1$1;
                TraceLogger.begin("PoiDetailSlashApiRequest@17b.requestSlash$1$1");
                ApiResponse response = (ApiResponse) obj;
                SlashPage slashPage = (SlashPage) response.data;
                ((ValueBox) this.arg0).element = slashPage.getPreloadFlag();
                ValueBox kVCSlashPage$delegate = (ValueBox) this.arg1;
                // If the new page has no request info, the one from the previously cached page is
                // reused; with no cached page it stays null.
                requestSlash$lambda$0$1$1 = slashPage.getRequestInfo();
                if (requestSlash$lambda$0$1$1 == null) {
                    SlashPage element = (SlashPage) kVCSlashPage$delegate.element;
                    requestSlash$lambda$0$1$1 = element != null ? element.getRequestInfo() : null;
                }
                slashPage.setRequestInfo(requestSlash$lambda$0$1$1);
                // The cache is overwritten only after the request info is carried over, so the
                // fallback above reads the old page, not this one.
                kVCSlashPage$delegate.element = slashPage;
                ((_03sK) this.arg2).onNext(new SlashApiResponse(slashPage, response.baseResponse.statusCode));
                TraceLogger.end("PoiDetailSlashApiRequest@17b.requestSlash$1$1");
                return;
            case 1:
                TraceLogger.begin("SlashDataProcessor@f64e.realRequest$1$3");
                Throwable error = (Throwable) obj;
                ValueBox kVResponse$delegate = (ValueBox) this.arg0;
                ComponentsResponse response2 = (ComponentsResponse) kVResponse$delegate.element;
                // With no cached response only the error is forwarded; otherwise the cached
                // response's slash page data is stored in arg2's box, and a copy built from it is
                // emitted before onError.
                if (response2 != null) {
                    ValueBox slashPageDataRef = (ValueBox) this.arg2;
                    _03eD emitter = (_03sK) this.arg1;
                    SlashPageData slashPageData = response2.slashPageData;
                    slashPageDataRef.element = slashPageData;
                    emitter.onNext(ComponentsResponse.copyComponentsResponse$default(response2, slashPageData, true, false, 28));
                }
                ((_03sK) this.arg1).onError(error);
                TraceLogger.end("SlashDataProcessor@f64e.realRequest$1$3");
                return;
            default:
                return;
        }
    }
}
