/*
 * Builds a ClientInfoMessage from an app id, the context's package name, a channel string and, if
 * the package lookup succeeds, the app's version code. Every field is written by a static
 * ClientInfoMessage setter on the builder's message, with ensureMutable called before each write.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ClientInfoFactory {

	/**
	 * clientInfo becomes appId and packageNameSuffix becomes channel; a null clientInfo throws
	 * NullPointerException in setAppId, while a null suffix is stored as it is.
	 */
	public static ClientInfoMessage create(Context context, String clientInfo, String packageNameSuffix) {
		ProtoBuilderBase builder = ClientInfoMessage.newBuilder();
		builder.ensureMutable();
		ClientInfoMessage.setAppId((ClientInfoMessage) builder.message, clientInfo);
		builder.ensureMutable();
		ClientInfoMessage.setPlatform((ClientInfoMessage) builder.message);
		String packageName = context.getPackageName();
		builder.ensureMutable();
		ClientInfoMessage.setPackageName((ClientInfoMessage) builder.message, packageName);
		builder.ensureMutable();
		ClientInfoMessage.setChannel((ClientInfoMessage) builder.message, packageNameSuffix);
		String versionCode = null;
		try {
			// lets the catch clause below compile
			if (false) {
				throw (PackageManager.NameNotFoundException) null;
			}
			// String concatenation turns the int versionCode into its decimal text, so 42 becomes
			// "42".
			versionCode = (ViewUtils5.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionCode) + "";
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		// If the lookup fails, versionCode stays null, and the field and its presence bit are left
		// unset.
		if (versionCode != null) {
			builder.ensureMutable();
			ClientInfoMessage.setVersionCode((ClientInfoMessage) builder.message, versionCode);

		}
		return (ClientInfoMessage) builder.build();
	}
}
