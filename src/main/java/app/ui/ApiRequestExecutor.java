/*
 * Performs HTTP requests that return a caller-chosen result class, choosing between a plain API
 * call and a file-style post upload. When post parameters are present, a String result still uses
 * the plain call. Any other result type is posted only if the network monitor reports a
 * connection; otherwise an IOException is thrown. The class also maps HTTP status failures to
 * negative error codes and supplies the shared Gson from the service registry.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.io.IOException;
import java.util.List;

/**
 * {@link RequestExecutor} that delegates to
 * {@link com.ss.android.ugc.aweme.app.api.Api#executeRequest} or, when
 * post parameters are given, uploads through
 * {@link NetworkUtils#postFile} and parses the result with
 * {@link com.ss.android.ugc.aweme.app.api.Api#parseResponse}.
 */
public final class ApiRequestExecutor implements RequestExecutor {
    @Override
    public final <T> T request(String url, int timeout, String method, Class<T> clz, String extra, List<? extends QueryParam2> postParams) throws IOException {
        boolean isSuccess;
        // Any non-null postParams, even an empty list, takes the upload branch.
        if (postParams != null) {
            String str = Api.baseUrl;
            // A String result skips the upload and ignores the post params, going through the
            // plain request with a to-string converter.
            if (String.class.equals(clz)) {
                return Api.executeRequest(url, timeout, method, ToStringConverter.INSTANCE, extra);
            }
            final ObjectResponseConverter objectResponseConverter = new ObjectResponseConverter(clz);
            AppContextHolder20.instance.getClass();
            // Initialization runs before the connectivity check below.
            AppContextHolder20.ensureInitialized();
            try {
                // If the connectivity check itself throws, the call counts as offline and fails
                // with IOException instead of passing that exception on.
                isSuccess = NetworkMonitor.instance.isConnected();
            } catch (Exception unused) {
                isSuccess = false;
            }
            if (isSuccess) {
                // The post params are sent under the form field name "file", and the raw response
                // is parsed with the object converter built above.
                return (T) Api.parseResponse(NetworkUtils.postFile(timeout, url, "file", method, (List) postParams), objectResponseConverter, extra, url);
            } else {
                throw new IOException();
            }
        }
        String str2 = Api.baseUrl;
        if (String.class.equals(clz)) {
            return Api.executeRequest(url, timeout, method, ToStringConverter.INSTANCE, extra);
        }
        return Api.executeRequest(url, timeout, method, new ObjectResponseConverter(clz), extra);
    }

    @Override
    public final int toErrorCode(Throwable th) {
        if (th instanceof HttpStatusException) {
            // Status 503 maps to -19 and any other HTTP status to -16; for example, 404 gives -16.
            return ((HttpStatusException) th).getStatusCode() == 503 ? -19 : -16;
        }
        // Failures that are not HTTP status errors give 0.
        return 0;
    }

    @Override
    public final com.google.gson.Gson getGson() {
        return ServiceManager.get().getService(GsonProvider.class).getGson();
    }
}
