/*
 * Holds the data source factory and the required config for a paged list. Its notification
 * executor is taken from TaskExecutor3's default.
 */
package app.ui;

public final class PagedListBase<Key, Value> {public final PagedListConfig config;
 public final DataSourceFactory<Key,Value> dataSourceFactory;  public FetchNotifier fetchNotifier;
           /**
            * A null config throws at construction; a null factory is accepted.
            */
           public PagedListBase(DataSourceFactory<Key, Value> dataSourceFactory, PagedListConfig config){if(config==null){throw new IllegalArgumentException("PagedList.Config must be provided");}
         this.dataSourceFactory = dataSourceFactory;
        this.config = config;}
        public final ThrottledExecutor notifyExecutor= TaskExecutor3.defaultExecutor;

    }
