/*
 * Implements RequestTransport on top of the shared NetworkClient, offering byte posts, string
 * posts and string gets. An IapException2 failure becomes a RequestException that carries the
 * exception's response code and its cause, or the exception itself when it has no cause. The two
 * post methods rethrow any other failure unchanged. get wraps other failures in a RequestException
 * with code 400.
 */
package app.ui;

import java.util.Map;

public final class NetworkRequestAdapter implements RequestTransport {
    @Override // X.RequestTransport
    public final byte[] postForBytes(String str, Map map, byte[] bArr) {
        try {
            // NetworkClient takes the body before the map, the reverse of this method's parameter
            // order.
            return NetworkClient.INSTANCE.postBytes(str, bArr, map);
        } catch (Exception e) {
            if (e instanceof IapException2) {
                IapException2 iapException2 = (IapException2) e;
                throw sneakyThrow(new RequestException(iapException2.getResponseCode(), iapException2.getCause() != null ? iapException2.getCause() : iapException2));
            }
            throw sneakyThrow(e);
        }
    }

    @Override // X.RequestTransport
    public final String get(String str, Map<String, String> map) {
        try {
            return NetworkClient.INSTANCE.get(str, map);
        } catch (Exception e) {
            if (e instanceof IapException2) {
                IapException2 iapException2 = (IapException2) e;
                throw sneakyThrow(new RequestException(iapException2.getResponseCode(), iapException2.getCause() != null ? iapException2.getCause() : iapException2));
            }
            // Using the cause when there is one means callers of get see a RequestException in
            // both failure branches.
            throw sneakyThrow(new RequestException(400, e.getCause() != null ? e.getCause() : e));
        }
    }

    @Override // X.RequestTransport
    public final String post(String str, Map map, byte[] bArr) {
        try {
            return NetworkClient.INSTANCE.post(str, bArr, map);
        } catch (Exception e) {
            if (e instanceof IapException2) {
                IapException2 iapException2 = (IapException2) e;
                throw sneakyThrow(new RequestException(iapException2.getResponseCode(), iapException2.getCause() != null ? iapException2.getCause() : iapException2));
            }
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
