/*
 * Listener for consent collection: start, end, cancel, retry, a change reported as two
 * ConsentStatus values, and an error string.
 */
package app.ui;

public interface ConsentCollectCallback {
        public void onCollectStart();

        public void onCollectEnd();

        public void onCollectCancel();

        public void onCollectRetry();

        public void onStatusChanged(ConsentStatus consentStatus, ConsentStatus consentStatus2);

        public void onError(String str);
    }
