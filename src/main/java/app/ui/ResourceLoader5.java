/*
 * Turns a request and its parameters into a ResourceFetcher4, with an error log for failures.
 */
package app.ui;

public interface ResourceLoader5 {
    ResourceFetcher4 load(ParamBundle paramBundle, GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2);
}
