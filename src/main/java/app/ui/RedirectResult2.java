/*
 * Records one failed attempt: its failure result and the URL bundle that attempt used.
 */
package app.ui;

public final class RedirectResult2 {
	public final FailureResult7 response;
	public final CacheKey13 urlBundle;

	public RedirectResult2(FailureResult7 failureResult, CacheKey13 cacheKey) {
		this.response = failureResult;
		this.urlBundle = cacheKey;
	}
}
