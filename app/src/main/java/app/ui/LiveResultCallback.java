/*
 * Reports an outcome through onSuccess, with item count, data list, pagination token and toast
 * flag, or through onError, with a message and a code.
 */
package app.ui;

import java.util.List;

public interface LiveResultCallback {

    void onSuccess(int itemCount,
                   String errorMsg,
                   List data,
                   long paginationToken,
                   boolean showToast);

    void onError(String errorMsg,
                 String errorCode);
}
