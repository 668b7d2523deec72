/*
 * Fixes the request callback's type parameters to fragment data responses.
 */
package app.ui;

public abstract class FragmentBase extends BaseRequest4<LoginResponse2<FragmentData>, FragmentData> {
}
