package app.ui

class SafActivityCallBackImpl(val activity: SafActivity) : SAFActivityCallBack
