/*
 * Fetches the duet detail for one item id on call. It creates a DuetApi from the client
 * RetrofitFactory2 holds for the API host and then blocks on the future.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class DuetDetailTask<V> implements Callable {
    public final String originItemId;

    public DuetDetailTask(String originItemId) {
        this.originItemId = originItemId;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        TraceSection.begin("DuetDetailPresenter@80ea.fetchData$1");
        String itemId = originItemId;
        String apiHost = Api.API_HOST;
        Retrofit2 client = RetrofitFactory2.getInstance().getClient(apiHost);
        DuetApi api;
        if (client != null) {
            api = client.create(DuetApi.class);
        } else {
            api = null;
        }
        // get() waits for the response; a failed request comes out as ExecutionException, as call
        // declares.
        Object result = api.fetchDuetDetail(itemId).get();
        TraceSection.end("DuetDetailPresenter@80ea.fetchData$1");
        return result;
    }
}
