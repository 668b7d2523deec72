/*
 * ViewModelProvider factory that builds an AuthCommonViewModel from the application, dependency,
 * request params and args captured at construction. create ignores the requested class and always
 * returns a new AuthCommonViewModel with an unchecked cast to T. If the caller asks for any other
 * class, the ClassCastException appears where the result is used.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.authorize.AwemeAuthorizePlatformDepend;
import com.ss.android.ugc.aweme.authorize.viewmodel.AuthCommonViewModel;

public final class AuthCommonViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public final AuthDependency dependency;

    public final AuthRequestParams requestParams;

    public final AuthArgs args;

    public AuthCommonViewModelFactory(Application application, AwemeAuthorizePlatformDepend awemeAuthorizePlatformDepend, AuthDependency dependency, AuthRequestParams requestParams, AuthArgs args) {
        this.application = application;
        this.dependency = dependency;
        this.requestParams = requestParams;
        this.args = args;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AuthCommonViewModel(application, dependency, requestParams, args);
    }
}
