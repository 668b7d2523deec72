package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/**
 * Returns the current user from IAccountService, or null when the service is missing.
 */
public final class AccountUserGetter extends LambdaBase implements Function0 {
	/**
	 * Zero is the arity passed to the base, matching Function0.
	 */
	public AccountUserGetter() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Looked up on each invoke; nothing is cached here.
		IAccountService service = ServiceManager.get().getService(IAccountService.class);
		if (service != null) {
			return service.getCurrentUser();
		}
		return null;
	}
}
