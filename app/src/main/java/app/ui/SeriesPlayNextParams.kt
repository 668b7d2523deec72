package app.ui

//点击上下集按钮携带参数类
data class SeriesPlayNextParams(val buttonType: String, val currentAid: String)
