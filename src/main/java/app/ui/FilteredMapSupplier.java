/*
 * On each invoke, builds a new FactoryMap by walking source.bindings and copying each key with its
 * factory. The result may hold fewer entries than the source, and later changes to the source do
 * not reach maps already returned.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Filters out entries with null factory.
 */
public final class FilteredMapSupplier extends Lambda implements Function0<Object>
{

	@Override
	public Object invoke()
	{
		final FactoryMap result = new FactoryMap<>();

		for (final Map.Entry<BindingKey<Enum<Object>>, BindingEntry<Enum<Object>>> entry : this.source.bindings.entrySet())
		{
			final Object key = entry.getKey();
			final Function1<ContextArg, ResultValue<Enum<Object>>> factory = entry.getValue().factory;

			// A binding whose factory is null is skipped entirely, so its key never appears in the
			// result.
			if (factory != null)
			{
				// Stores the factory itself, not the BindingEntry that held it.
				result.map.put(key, factory);
			}
		}

		return result;
	}

	public final MapHolder2<Enum<Object>> source;

	public FilteredMapSupplier(MapHolder2<Enum<Object>> mapHolder)
	{
		super(0);

		this.source = mapHolder;
	}
}
