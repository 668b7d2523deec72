/*
 * Builds a DataProvider3 without copying any state, because the builder has no fields, so
 * data_provider starts out null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DataProviderBuilder extends Message.Builder<DataProvider3, DataProviderBuilder> {

	@Override
	public DataProvider3 build() {
		return new DataProvider3();
	}
}
