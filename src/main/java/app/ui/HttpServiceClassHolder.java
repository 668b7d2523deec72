/*
 * Returns the ILynxHttpService interface class and ignores the instance passed in.
 */
package app.ui;

import com.zenlafen.tasm.service.ILynxHttpService;

public final class HttpServiceClassHolder {
	public static Class getServiceClass(ILynxHttpService service) {
		return ILynxHttpService.class;
	}
}
