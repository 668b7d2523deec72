/*
 * Default configuration whose getters each return a static INSTANCE object, mostly no-op
 * implementations, and whose five boolean queries all answer false. One shared INSTANCE serves
 * every caller, so whatever state those returned objects hold is shared too.
 */
package app.ui;

public final class DefaultPublishConfig implements DeviceConfig4 {
	public static final DefaultPublishConfig INSTANCE = new DefaultPublishConfig();

	@Override
	public BlockProvider block() {
		return NoOpBlock.INSTANCE;
	}

	@Override
	public CacheProvider3 getDefaultCache() {
		return NoOpCache.INSTANCE;
	}

	@Override
	public TuxSheetController getDefaultConfig() {
		return NoOpSheetListener.INSTANCE;
	}

	@Override
	public SplitContainerHelper getDefaultHandler() {
		return SplitContainerHelper.INSTANCE;
	}

	@Override
	public DeviceProfile getDefaultEvents() {
		return NoOpEvents.INSTANCE;
	}

	@Override
	public TabletInboxApi getDefaultFactory() {
		return NoOpFactory.INSTANCE;
	}

	@Override
	public PagerListener2 getDefaultLoader() {
		return NoOpPagerListener.INSTANCE;
	}

	/**
	 * The same FeedTabDefaults object backs six getters here (source, callbacks, session, store,
	 * tracker and queue), so changing it affects all of them at once.
	 */
	@Override
	public ExploreGridLayoutInfo getDefaultSource() {
		return FeedTabDefaults.INSTANCE;
	}

	@Override
	public CallbackProvider2 getDefaultCallbacks() {
		return FeedTabDefaults.INSTANCE;
	}

	@Override
	public LiveVisibilityCallback getDefaultMonitor() {
		return NoOpMonitor.INSTANCE;
	}

	@Override
	public ViewBinder6 getDefaultBinder() {
		return NoOpRules.INSTANCE;
	}

	@Override
	public SessionProvider getDefaultSession() {
		return FeedTabDefaults.INSTANCE;
	}

	@Override
	public PageLayoutStrategy getDefaultStore() {
		return FeedTabDefaults.INSTANCE;
	}

	@Override
	public ITabletSearch getDefaultTracker() {
		return FeedTabDefaults.INSTANCE;
	}

	@Override
	public QueueProvider getDefaultQueue() {
		return FeedTabDefaults.INSTANCE;
	}

	@Override
	public PolicyConfig getDefaultPolicy() {
		return NoOpPolicy.INSTANCE;
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public boolean isEnabledOnly() {
		return false;
	}
}
