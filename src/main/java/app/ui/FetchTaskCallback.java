package app.ui;

/**
 * onSuccess and onError may receive null from FetchTaskObserver.
 */
public interface FetchTaskCallback {

    void onStart();

    void onSuccess(ContractSuccess result);

    void onError(FetchError2 error);

    void onValue(ValueHolder25 value);

    void onResult(TaskResultWrapper result);

}
